/*
 * Server-side container for an anchor's screen. It adds no slots and only answers whether a player
 * may keep using it, which it decides through TileAnchor's shared helper; ScreenTest shows the
 * answer changing between 7 and 9 blocks away.
 */
package mozg.brainanchor.common.container;

import mozg.brainanchor.common.tile.anchor.TileAnchor;
import mozg.brainanchor.common.tile.anchor.TileAnchorSmall;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

public class ContainerAnchor extends Container {

	private final TileAnchorSmall tile;

	public ContainerAnchor(InventoryPlayer inventory, TileAnchorSmall tile) {
		this.tile = tile;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return TileAnchor.isUseableByPlayerHelper(tile, player);
	}
}
