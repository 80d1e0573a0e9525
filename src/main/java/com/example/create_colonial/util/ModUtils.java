/*
 * Gathers what the mod's handlers share: reading the clipboard switch from the common config,
 * debug logging to the create_colonial logger, and sending chat text that starts with the colour
 * code of the chosen message type.
 */
package com.example.create_colonial.util;

import com.example.create_colonial.CreateColonial;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared helpers: the config switch, debug logging and coloured chat messages.
 */
public class ModUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger("create_colonial");

    public enum MessageType {
        INFO("§b"),
        SUCCESS("§a"),
        WARNING("§e");

        private final String colorCode;

        MessageType(String colorCode) {
            this.colorCode = colorCode;
        }
    }

    public static boolean isClipboardEnabled() {
        return CreateColonial.ENABLE_CLIPBOARD.get();
    }

    public static void debugLog(String message, Object... args) {
        LOGGER.debug(message, args);
    }

    /**
     * Prepends the type's code to the text, so a WARNING message "x" reaches the player as "§ex".
     */
    public static void sendMessageToPlayer(Player player, String message, MessageType type) {
        player.m_213846_(Component.m_237113_(type.colorCode + message));
    }
}
