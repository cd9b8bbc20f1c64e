/*
 * Defines an attachment item that registers itself when constructed and records its kind, the guns
 * it fits, zoom and sensitivity. Every constructor funnels into the six-argument one, which
 * defaults missing zoom and sensitivity to 0 and wraps a single gun in an array. On the client, a
 * model is loaded per gun on first request and cached in models. The tooltip lists the kind, the
 * names of the compatible guns and any firing-speed change.
 */
package net.belbemex.mod.common.item.weapon;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.common.TabManager;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class ItemAttachment extends Item {
    public AttachmentType type;
    public float weight;
    public Item[] guns;
    public boolean scope;
    public float zoom;
    public boolean isBipod;
    public boolean suppressor;
    public float recoilRed;
    public double[][] gunPos;
    public String tpath;
    public double[][] rotation;
    public double[][] scale;
    public double[][] sightOff;
    public float sensitivity;
    public boolean unique = false;
    public int delay = 0;
    public boolean allowClips = false;
    public boolean allowSights = true;
    public String desc;
    public String resourceName;
    /**
     * Filled only by getModelForGun, one entry per gun asked for.
     */
    public HashMap<ItemGun, ModelBeardieBase> models = new HashMap<>();

    public ItemAttachment(AttachmentType type, Item gun, String sName) {
        this(type, gun, 0F, sName);
    }

    public ItemAttachment(AttachmentType type, Item[] guns, String sName) {
        this(type, guns, 0F, sName);
    }

    public ItemAttachment(AttachmentType type, Item gun, float zoom, String sName) {
        this(type, gun, zoom, 0, sName);
    }

    public ItemAttachment(AttachmentType type, Item gun, float zoom, float sense, String sName) {
        this(type, new Item[]{gun}, zoom, sense, sName);
    }

    public ItemAttachment(AttachmentType type, Item[] guns, float zoom, String sName) {
        this(type, guns, zoom, 0, sName);
    }

    /**
     * Sets the unlocalized name and registers the item under sName, so constructing an instance is
     * also its registration.
     */
    public ItemAttachment(AttachmentType type, Item[] guns, float zoom, float sense, String sName) {
        resourceName = sName;
        func_77655_b(sName);
        this.type = type;
        this.guns = guns;
        this.zoom = zoom;
        // Any nonzero zoom, positive or negative, marks the attachment as a scope; zoom 0 leaves
        // scope false.
        if (zoom > 0 || zoom < 0) {
            scope = true;
        }
        sensitivity = sense;
        func_77637_a(TabManager.tabDecimationMaterials);
        // Attachments stack one per slot.
        func_77625_d(1);

        GameRegistry.registerItem(this, resourceName);
    }

    public void setBipod(boolean bipod) {
        isBipod = bipod;
    }

    public void setWeight(float w) {
        weight = w;
    }

    // Models are loaded lazily and cached per gun
    @SideOnly(Side.CLIENT)
    public ModelBeardieBase getModelForGun(ItemGun gun) {
        // The path combines the gun's gType, this attachment's kind and resourceName, e.g.
        // "deci:models/attachments/<gType>/sight/<resourceName>.bmodel"; a null result is stored,
        // so the load is attempted again on the next call.
        if (models.get(gun) == null) {
            ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("deci:models/attachments/" + gun.gType.toString() + "/" + type.toString() + "/" + resourceName + ".bmodel"));
            models.put(gun, model);
        }
        return models.get(gun);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // substring(5) drops the unlocalized name's first five characters, e.g. "item.scope" gives
        // "attach/scope".
        this.field_77791_bV = iconRegister.func_94245_a("deci:attach/" + this.func_77658_a().substring(5));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        // Every render pass uses the single icon registered above.
        return this.field_77791_bV;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        StringBuilder gs = new StringBuilder();
        int i = 0;
        // Null entries are skipped, and i counts the names actually appended, so commas appear
        // only between names.
        for (Item gun : guns) {
            if (gun == null) continue;
            if (i == 0) {
                gs.append(gun.func_77653_i(null));
            } else {
                gs.append(", ").append(gun.func_77653_i(null));
            }
            i++;
        }
        list.add("Type: " + type.toString());
        list.add("Guns: " + gs);
        list.add("");
        if (delay != 0) {
            // The sign is flipped for display: delay -2 shows "+2 Firing Speed", and delay 3 shows
            // "-3 Firing Speed".
            list.add((delay < 0 ? "+" + -delay : "-" + delay) + " Firing Speed");
        }
        // The superclass adds its lines after the ones built here.
        super.func_77624_a(itemStack, player, list, advanced);
    }

    public String getDesc() {
        // Falls back to the display name when desc is null or empty.
        return desc != null && !Objects.equals(desc, "") ? desc : func_77653_i(null);
    }
}
