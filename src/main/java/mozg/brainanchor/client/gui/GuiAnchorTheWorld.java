/*
 * Rebuilds the static AnchorInfo.anchors list from an NBT compound that holds one child compound
 * per anchor, has AnchorInfo colour every UUID, and then draws three text lines per anchor:
 * position and dimension, then buyer, placer and flags, then the coloured UUID.
 */
package mozg.brainanchor.client.gui;

import mozg.brainanchor.api.AnchorInfo;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The operators' list of every anchor on the server, with each UUID in the colour AnchorInfo gives it.
 */
public class GuiAnchorTheWorld extends GuiScreen {

	public GuiAnchorTheWorld(NBTTagCompound nbt) {
		// Clearing first leaves only this compound's anchors in the shared static list, so each
		// new screen replaces the previous one's entries.
		AnchorInfo.anchors.clear();
		for (String key : nbt.func_150296_c()) {
			AnchorInfo.anchors.add(new AnchorInfo(nbt.func_74775_l(key)));
		}
		// Runs only after the loop, because an anchor's colour depends on whether another listed
		// anchor has the same UUID.
		AnchorInfo.loadedInfo();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		int y = 10;
		for (AnchorInfo anchor : AnchorInfo.anchors) {
			field_146289_q.func_78276_b(anchor.nameAnchor + " at " + anchor.x + ", " + anchor.y + ", " + anchor.z + " in dimension " + anchor.dim,
					10, y, 0xFFFFFF);
			field_146289_q.func_78276_b("Buyer: " + anchor.nameBuy + ", placer: " + anchor.namePlace + ", active: " + anchor.isActive
					+ ", creative: " + anchor.isCreative, 10, y + 10, 0xFFFFFF);
			// colorUUID goes in front so its formatting code tints this line despite the white
			// colour argument.
			field_146289_q.func_78276_b(anchor.colorUUID + "UUID: " + anchor.uuid, 10, y + 20, 0xFFFFFF);
			y += 34;
		}
	}
}
