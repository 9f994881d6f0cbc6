/*
 * Immutable snapshot of tunnel traffic, holding received and transmitted byte totals exactly as
 * given; no range check is made.
 */
package vpn.tunnel;

public final class VpnStatistics {
    private final long totalRxBytes;
    private final long totalTxBytes;

    public VpnStatistics(long totalRxBytes, long totalTxBytes) {
        this.totalRxBytes = totalRxBytes;
        this.totalTxBytes = totalTxBytes;
    }

    public final long getTotalRxBytes() {
        return this.totalRxBytes;
    }

    public final long getTotalTxBytes() {
        return this.totalTxBytes;
    }
}
