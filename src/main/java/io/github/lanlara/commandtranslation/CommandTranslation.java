/*
 * Holds the shared SLF4J logger, named command_translation, for the mod.
 */
package io.github.lanlara.commandtranslation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommandTranslation {
    public static final Logger LOGGER = LoggerFactory.getLogger("command_translation");
}
