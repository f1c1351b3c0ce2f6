/*
 * Shows one anchor on a container screen as five text lines: name, owner, buyer, radius and active
 * flag. When id is 1 it adds a red sixth line. The ContainerAnchor it wraps decides whether the
 * player may keep the screen open.
 */
package mozg.brainanchor.client.gui;

import mozg.brainanchor.common.container.ContainerAnchor;
import mozg.brainanchor.common.tile.anchor.TileAnchorSmall;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * An anchor's screen; id 1 is an anchor that its owner did not buy.
 */
public class GuiWorldAnchor extends GuiContainer {

	private final TileAnchorSmall tile;
	private final int id;

	public GuiWorldAnchor(InventoryPlayer inventory, TileAnchorSmall tile, int id) {
		super(new ContainerAnchor(inventory, tile));
		this.tile = tile;
		this.id = id;
	}

	/**
	 * Left empty, so the screen draws nothing behind the text lines.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// ANCHOR_RADIUS comes from the tile's constructor, which sets it to 1 for a small anchor.
		String[] lines = { tile.getInventoryName(), "Owner: " + tile.getOwner().getName(), "Buyer: " + tile.nameBuy(),
				"Radius: " + tile.ANCHOR_RADIUS, "Active: " + tile.isActive };
		for (int i = 0; i < lines.length; i++) {
			// Line i sits at y = 6 + 10i, so the five lines fill y 6 to 46.
			field_146289_q.func_78276_b(lines[i], 8, 6 + 10 * i, 0x404040);
		}
		if (id == 1) {
			// The warning takes the next slot: 6 + 10 × 5 = 56.
			field_146289_q.func_78276_b("Not bought by its owner", 8, 6 + 10 * lines.length, 0xAA0000);
		}
	}
}
