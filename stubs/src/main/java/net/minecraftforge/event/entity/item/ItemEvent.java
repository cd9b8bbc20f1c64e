// Stand-in for Forge's net.minecraftforge.event.entity.item.ItemEvent (an event about an item entity).
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemEvent extends EntityEvent {
    public final EntityItem entityItem;

    public ItemEvent(EntityItem item) {
        super(item);
        entityItem = item;
    }
}
