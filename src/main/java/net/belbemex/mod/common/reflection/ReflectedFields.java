package net.belbemex.mod.common.reflection;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class ReflectedFields
{
	/**
	 * Entity's protected setSize, looked up under both of its names.
	 */
	private static final Method setSize = ReflectionHelper.findMethod(Entity.class, null, new String[] { "setSize", "func_70105_a" }, float.class, float.class);

	/**
	 * Calls setSize on a player from outside its class.
	 */
	public static void forceSetSize(EntityPlayer player, float width, float height)
	{
		try
		{
			setSize.invoke(player, width, height);
		}
		catch (IllegalAccessException | InvocationTargetException e)
		{
			throw new RuntimeException(e);
		}
	}
}
