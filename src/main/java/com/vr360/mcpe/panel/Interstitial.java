/*
 * Mutable record of one interstitial ad slot: an int id, a placement id, a network type and an
 * InterstitialState. Equality depends on the id alone, and toString prints every field on its own
 * line.
 */
package com.vr360.mcpe.panel;

public class Interstitial {

    private int id;
    private String placementId;
    private String networkType;
    private InterstitialState state;

    /**
     * Starts in INIT so that toString has a non-null state to print.
     */
    public Interstitial(){
        state=InterstitialState.INIT;
    }

    public Interstitial(int id, String placementId, String networkType, InterstitialState state) {
        this.id = id;
        this.placementId = placementId;
        this.networkType = networkType;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public InterstitialState getState() {
        return state;
    }

    public void setState(InterstitialState state) {
        this.state = state;
    }

    /**
     * Compares ids only, so two entries with id 4 but different placements are equal; the
     * unchecked cast throws on null or on a non-Interstitial argument.
     */
    @Override
    public boolean equals(Object object) {
        Interstitial interstitial= (Interstitial) object;
        return id	 == interstitial.getId();

    }

    @Override
    public String toString() {
        // For id 4 the text begins with a dashed line, then " id: 4"; state must be non-null here.
        String interstitialInformation="-------------------\n";
        interstitialInformation+=" id: "+id+"\n";
        interstitialInformation+=" placementId: "+placementId+"\n";
        interstitialInformation+=" networkType: "+networkType+"\n";
        interstitialInformation+=" state: "+state.toString()+"\n";
        return interstitialInformation;
    }
}
