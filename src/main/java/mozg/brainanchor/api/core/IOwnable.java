/*
 * Lets an implementing object report the GameProfile of whoever owns it.
 */
package mozg.brainanchor.api.core;

import com.mojang.authlib.GameProfile;

public interface IOwnable {
    GameProfile getOwner();
}
