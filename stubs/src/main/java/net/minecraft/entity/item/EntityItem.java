// Stand-in for Minecraft 1.7.10's net.minecraft.entity.item.EntityItem (an item stack lying in the world; picked up on contact).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class EntityItem extends Entity {
    private ItemStack stack;
    public int age;
    public int delayBeforeCanPickup;
    public int lifespan = 6000;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        func_70107_b(x, y, z);
        field_70177_z = (float) (Math.random() * 360.0D);
        this.stack = stack;
    }

    protected void func_70088_a() {
    }

    public ItemStack func_92059_d() { return stack; }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (delayBeforeCanPickup > 0) delayBeforeCanPickup--;
        if (!field_70122_E) field_70181_x -= 0.04D;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        double friction = field_70122_E ? 0.588D : 0.98D;
        field_70159_w *= friction;
        field_70179_y *= friction;
        field_70181_x *= 0.98D;
        // Despawns without ItemExpireEvent, which in Forge can cancel this and extend the
        // lifespan.
        if (!field_70170_p.field_72995_K && ++age >= lifespan) func_70106_y();
        if (stack == null || stack.field_77994_a <= 0) func_70106_y();
    }

    // Pickup: EntityItemPickupEvent, then as much as fits goes into the inventory.
    public void func_70100_b_(EntityPlayer player) {
        if (field_70170_p.field_72995_K || delayBeforeCanPickup > 0 || stack == null) return;
        // The event's ALLOW result is not honoured; Forge then treats the pickup as done without
        // inserting into the inventory.
        if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this))) return;
        int before = stack.field_77994_a;
        if (before <= 0 || player.field_71071_by.func_70441_a(stack)) {
            if (before > 0) field_70170_p.func_72956_a(this, "random.pop", 0.2F, 1.0F);
            if (stack.field_77994_a <= 0) func_70106_y();
        }
    }

    public String func_70005_c_() {
        return stack == null ? "item" : "item." + stack.func_77977_a();
    }

    // Only players are saved (when they leave), so an item entity has nothing to save.
    protected void func_70014_b(NBTTagCompound nbt) {}
    protected void func_70037_a(NBTTagCompound nbt) {}
}
