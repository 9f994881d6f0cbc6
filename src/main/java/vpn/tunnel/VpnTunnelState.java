/*
 * Three tunnel lifecycle states, with a cached Kotlin entries list built from values().
 */
package vpn.tunnel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VpnTunnelState {
    DOWN,
    CONNECTING,
    UP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
