/*
 * One shared mutable settings instance; both switches start on and are read afresh on each call.
 */
package io.github.lanlara.commandtranslation.client.config;

public final class ClientConfig {
    private static final ClientConfig CURRENT = new ClientConfig();
    public boolean enabled = true;
    public boolean localizedInput = true;

    public static ClientConfig current() {
        return CURRENT;
    }
}
