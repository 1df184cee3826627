/*
 * Builds a translatable component from a key, nothing more.
 */
package io.github.lanlara.commandtranslation.client.i18n;

import net.minecraft.network.chat.Component;

public final class MinecraftText {
    public static Component translatable(String key) {
        return Component.translatable(key);
    }
}
