package net.belbemex.mod.server.traders;

/**
 * Gson saves trader types by constant name in decimation_traders.json.
 */
public enum EnumTraderType
{
	GUNS,
	GUNS_HEAVY,
	AMMUNITION,
	MEDICAL,
	ARMOR,
	FOOD,
	BACKPACKS,
	CONVENIENCE,
	BANKER,
	FORTIFICATION;
}
