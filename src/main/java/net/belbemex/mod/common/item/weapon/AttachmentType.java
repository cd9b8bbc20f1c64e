/*
 * Names the six attachment kinds; fromString maps any name it does not recognise to sight,
 * including "selector" and "bolt".
 */
package net.belbemex.mod.common.item.weapon;

public enum AttachmentType {
    barrel,
    grip,
    sight,
    stock,
    selector,
    bolt;

    public static AttachmentType fromString(String string) {
        return string.equalsIgnoreCase("barrel") ? barrel : string.equalsIgnoreCase("grip") ? grip : (string.equalsIgnoreCase("stock") ? stock : sight);
    }
}
