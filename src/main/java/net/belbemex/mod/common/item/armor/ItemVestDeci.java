package net.belbemex.mod.common.item.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.item.ItemArmor;

/**
 * A vest, worn in the vest slot of the mod's inventory; damage to its wearer is divided by its
 * defence value.
 */
public class ItemVestDeci extends ItemArmorDeci {

    /**
     * Client-only; the player renderer loads it from models/armor/vest/modelName on first use.
     */
    @SideOnly(Side.CLIENT)
    public ModelBeardieBase model;

    public ItemVestDeci(ItemArmor.ArmorMaterial material, int defence, String modelName) {
        super(material, 1, defence, modelName);
    }
}
