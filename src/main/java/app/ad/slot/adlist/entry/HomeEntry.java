package app.ad.slot.adlist.entry;

// An entry of the home header's entry row.
public class HomeEntry {
}
