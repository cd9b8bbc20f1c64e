/*
 * Lists the four ammunition kinds and maps a text name to one of them without regard to case.
 */
package net.belbemex.mod.common.item.itemTemplates;

public enum AmmoType
{
    mag,
    belt,
    sclip,
    bullet;

    /**
     * Any name other than bullet, sclip or belt falls through to mag; a null name throws
     * NullPointerException on the first equalsIgnoreCase call.
     */
    public static AmmoType getType(String name)
    {
        return (name.equalsIgnoreCase("bullet")) ? bullet : ((name.equalsIgnoreCase("sclip")) ? sclip : ((name.equalsIgnoreCase("belt")) ? belt : mag));
    }
}
