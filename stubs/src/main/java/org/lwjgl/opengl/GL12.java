// Stand-in for LWJGL 2's org.lwjgl.opengl.GL12 (constants only; nothing is drawn).
package org.lwjgl.opengl;

public class GL12 {
	public static final int GL_RESCALE_NORMAL = 32826, GL_BGRA = 32993, GL_UNSIGNED_INT_8_8_8_8_REV = 33639;
}
