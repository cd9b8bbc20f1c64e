package net.belbemex.mod.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.Display;

/**
 * The game window's title and icon.
 */
public class ClientWindow
{
	public static void init()
	{
		Display.setTitle("Decimation");
		try
		{
			Display.setIcon(new ByteBuffer[]{readIcon("/assets/deci/textures/gui/icon_16x16.png"), readIcon("/assets/deci/textures/gui/icon_32x32.png")});
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The picture's pixels as RGBA bytes, the form Display takes icons in.
	 */
	private static ByteBuffer readIcon(String path) throws IOException
	{
		try (InputStream in = ClientWindow.class.getResourceAsStream(path))
		{
			BufferedImage image = ImageIO.read(in);
			int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
			ByteBuffer buffer = ByteBuffer.allocate(pixels.length * 4);
			for (int argb : pixels)
				buffer.putInt(argb << 8 | argb >>> 24);
			buffer.flip();
			return buffer;
		}
	}
}
