package net.belbemex.mod.common.block.props;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.utilities.net.Message_Interactive_StereoMusic;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Right-clicked, it plays its music for the players near it. Breaking it stops the music
 * (CommonEvents sends the stop).
 */
public class BlockStereo extends Block {

	public BlockStereo() {
		super(Material.field_151573_f);
		this.func_149711_c(1.0F);
		this.func_149663_c("BlockStereo");
		this.func_149658_d("deci:stereo");
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX, float subY, float subZ) {
		// Only the server sends; every client plays the music at the stereo.
		if (!world.field_72995_K) {
			Decimation.mainNetworkChannel.sendToAll(new Message_Interactive_StereoMusic(x, y, z));
		}
		return true;
	}

}
