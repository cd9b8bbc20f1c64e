package net.belbemex.mod.common.item.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.item.Item;

/**
 * A mask, worn in the mask slot of the mod's inventory; gas masks keep out radiation.
 */
public class ItemMaskDeci extends Item {

    /**
     * Client-only; the player renderer loads it from models/armor/mask/modelName on first use.
     */
    @SideOnly(Side.CLIENT)
    public ModelBeardieBase model;

    public String modelName;

    public ItemMaskDeci(String modelName) {
        this.modelName = modelName;
        this.func_77625_d(1);
    }
}
