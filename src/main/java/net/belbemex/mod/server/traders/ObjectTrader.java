package net.belbemex.mod.server.traders;

/**
 * One saved trader: its block position and type.
 */
public class ObjectTrader
{
	public int traderPosX;
	public int traderPosY;
	public int traderPosZ;
	public EnumTraderType traderType;
}
