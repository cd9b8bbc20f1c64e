package net.belbemex.mod.client;

/**
 * Holds no state; setNewMOTD ignores its argument, including null.
 */
public class ClientMOTDManager
{
    //TODO: Make this actually work
    //Currently it does nothing.
    public static void setNewMOTD(String givenMotdURL)
    {
    }
}
