/*
 * Holds one channel's programme list, which Moshi reads from the JSON key epg_listings.
 */
package app.eagle.com.data.model.guide;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * The programme listings of one channel.
 */
public class Epg {
    @Json(name = "epg_listings")
    private List<EpgListing> epgListings;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

    public void setEpgListings(List<EpgListing> epgListings) {
        this.epgListings = epgListings;
    }
}
