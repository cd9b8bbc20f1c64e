package net.belbemex.mod.common.item.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.client.model.ModelArmor;
import net.minecraft.item.ItemArmor;

/**
 * Armour drawn by the player renderer from the model and texture named modelName (one model for a
 * whole set; ModelArmor.type picks the piece).
 */
public class ItemArmorDeci extends ItemArmor {

    /**
     * Client-only; built by the renderer on first use.
     */
    @SideOnly(Side.CLIENT)
    public ModelArmor armor;

    public String modelName;

    private int defence;

    /**
     * armorType: 0 helmet, 1 chest, 2 legs, 3 boots. defence is what worn damage is divided by, at
     * least 1.
     */
    public ItemArmorDeci(ItemArmor.ArmorMaterial material, int armorType, int defence, String modelName) {
        super(material, 0, armorType);
        this.defence = Math.max(1, defence);
        this.modelName = modelName;
    }

    public int getDefenceValue() {
        return defence;
    }
}
