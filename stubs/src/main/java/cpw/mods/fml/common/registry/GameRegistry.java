// Stand-in for Forge Mod Loader's cpw.mods.fml.common.registry.GameRegistry (puts a mod's items, blocks, tile entities and recipes into the game's registries).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    /** The shaped recipes added: output and the recipe's pattern and keys, as given. */
    public static final List<Object[]> recipes = new ArrayList<Object[]>();

    /** Registered as "modid:name". */
    public static Item registerItem(Item item, String name) {
        Item.field_150901_e.func_148756_a(Item.nextId(), Loader.instance().activeModId() + ":" + name, item);
        return item;
    }

    /** The block as "modid:name", with its ItemBlock under the same name. */
    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        String id = Loader.instance().activeModId() + ":" + name;
        int n = Item.nextId();
        Block.field_149771_c.func_148756_a(n, id, block);
        try {
            Item.field_150901_e.func_148756_a(n, id, itemClass.getConstructor(Block.class).newInstance(block));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static Item findItem(String modId, String name) {
        return (Item) Item.field_150901_e.func_82594_a(modId + ":" + name);
    }

    /** The registry name of the item, or null when it is not registered. */
    public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
        String n = Item.field_150901_e.getNameForObject(item);
        return n == null ? null : new UniqueIdentifier(n);
    }

    public static UniqueIdentifier findUniqueIdentifierFor(Block block) {
        String n = Block.field_149771_c.getNameForObject(block);
        return n == null ? null : new UniqueIdentifier(n);
    }

    /** "modid:name", split. */
    public static class UniqueIdentifier {
        public final String modId;
        public final String name;

        UniqueIdentifier(String full) {
            modId = full.substring(0, full.indexOf(':'));
            name = full.substring(full.indexOf(':') + 1);
        }
    }

    public static void addRecipe(ItemStack output, Object... params) {
        recipes.add(new Object[] { output, params });
    }
}
