/*
 * Mirrors a gun's attachment names between its stack data and the inventory: of 15 slots, slot 0
 * holds the gun and slots 1 to 4 hold barrel, sight, stock and grip attachments. Each func_70296_d
 * call either loads slots 1 to 4 from a newly placed gun's field_77990_d strings, or writes the
 * slots' registry names back into it. When slot 0 holds no ItemGun, it clears slots 1 to 4
 * instead.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InventoryAttachments extends InventoryBasic
{
    public InventoryAttachments()
    {
        super("Attachments", true, 15);
    }

    /**
     * The gun stack seen on the previous call, compared by reference to tell a newly placed stack
     * from the same one.
     */
    public ItemStack lastGunStack;

    public int genericScroll = 0;

    /**
     * Set while slots 1 to 4 are rewritten, so any nested call to this method does nothing until
     * loading ends.
     */
    private boolean busy = false;

    @Override
    public void func_70296_d()
    {
        super.func_70296_d();
        if (!busy)
        {
            ItemStack gunStack = this.func_70301_a(0);
            if (gunStack != null && gunStack.func_77973_b() instanceof ItemGun)
            {
                // A distinct stack object with equal content still counts as new and reloads the
                // slots. A gun whose field_77990_d is null takes neither branch but still becomes
                // lastGunStack.
                if (gunStack != lastGunStack && gunStack.field_77990_d != null) //Load the attachments.
                {
                    busy = true;
                    this.clearAttachments();

                    // Names are looked up under the fixed owner "deci"; a name with no registered
                    // item gives null, and that slot stays empty.
                    Item bA = GameRegistry.findItem("deci", gunStack.field_77990_d.func_74779_i("barrelAttach"));
                    Item sA = GameRegistry.findItem("deci", gunStack.field_77990_d.func_74779_i("sightAttach"));
                    Item stA = GameRegistry.findItem("deci", gunStack.field_77990_d.func_74779_i("stockAttach"));
                    Item gA = GameRegistry.findItem("deci", gunStack.field_77990_d.func_74779_i("gripAttach"));

                    if (bA != null) this.func_70299_a(1, new ItemStack(bA));
                    if (sA != null) this.func_70299_a(2, new ItemStack(sA));
                    if (stA != null) this.func_70299_a(3, new ItemStack(stA));
                    if (gA != null) this.func_70299_a(4, new ItemStack(gA));

                    this.genericScroll = 0;

                    busy = false;
                }
                else if (gunStack.field_77990_d != null) //Update tag compound.
                {

                    // Empty slots are stored as an empty string. Only the name is written, so
                    // reloading finds the item only if it is registered under "deci".
                    gunStack.field_77990_d.func_74778_a("barrelAttach", func_70301_a(1) != null
                            ? GameRegistry.findUniqueIdentifierFor(func_70301_a(1).func_77973_b()).name
                            : "");

                    gunStack.field_77990_d.func_74778_a("sightAttach", func_70301_a(2) != null
                            ? GameRegistry.findUniqueIdentifierFor(func_70301_a(2).func_77973_b()).name
                            : "");

                    gunStack.field_77990_d.func_74778_a("stockAttach", func_70301_a(3) != null
                            ? GameRegistry.findUniqueIdentifierFor(func_70301_a(3).func_77973_b()).name
                            : "");

                    gunStack.field_77990_d.func_74778_a("gripAttach", func_70301_a(4) != null
                            ? GameRegistry.findUniqueIdentifierFor(func_70301_a(4).func_77973_b()).name
                            : "");
                }

                lastGunStack = gunStack;
            }
            else
            {
                this.clearAttachments();
                // Forgetting the gun means that putting the same stack back reloads its
                // attachments.
                lastGunStack = null;
            }
        }
    }

    /**
     * Only slots 1 to 4 are touched, and only the non-empty ones are written.
     */
    public void clearAttachments()
    {
        if (this.func_70301_a(1) != null) this.func_70299_a(1, null);
        if (this.func_70301_a(2) != null) this.func_70299_a(2, null);
        if (this.func_70301_a(3) != null) this.func_70299_a(3, null);
        if (this.func_70301_a(4) != null) this.func_70299_a(4, null);
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack)
    {
        return false;
    }
}
