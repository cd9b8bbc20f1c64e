package net.belbemex.mod.server.traders;

import java.util.ArrayList;

/**
 * Root object of decimation_traders.json.
 */
public class ObjectTraderList
{
	public ArrayList<ObjectTrader> traderList;
}
