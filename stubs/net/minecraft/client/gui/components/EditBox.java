// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

public class EditBox {
    private String value = "";

    /**
     * Fixed at 0, unlike a placed widget.
     */
    public int getX() { return 0; }

    public int getWidth() { return 0; }

    public int getInnerWidth() { return 0; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
