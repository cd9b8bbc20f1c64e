// Stand-in for LWJGL 2's org.lwjgl.opengl.GL11: the renderer is not rebuilt, every call draws nothing.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771, GL_CULL_FACE = 2884, GL_LIGHTING = 2896,
			GL_COLOR_MATERIAL = 2903, GL_NORMALIZE = 2977, GL_BLEND = 3042, GL_TEXTURE_2D = 3553;

	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
	public static void glTranslatef(float x, float y, float z) {}
	public static void glTranslated(double x, double y, double z) {}
	public static void glRotatef(float a, float x, float y, float z) {}
	public static void glRotated(double a, double x, double y, double z) {}
	public static void glScalef(float x, float y, float z) {}
	public static void glScaled(double x, double y, double z) {}
	public static void glColor3f(float r, float g, float b) {}
	public static void glColor4f(float r, float g, float b, float a) {}
	public static void glColor4d(double r, double g, double b, double a) {}
	public static void glBlendFunc(int s, int d) {}
	public static void glDepthMask(boolean flag) {}
	public static void glPolygonOffset(float factor, float units) {}
	/** Nothing was drawn, so the buffer is left as it is (a black picture). */
	public static void glReadPixels(int x, int y, int w, int h, int format, int type, java.nio.IntBuffer pixels) {}
}
