// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

public abstract class PoseStack {
    public abstract void pushPose();

    public abstract void popPose();

    public abstract void translate(float x, float y, float z);

    public abstract void scale(float x, float y, float z);
}
