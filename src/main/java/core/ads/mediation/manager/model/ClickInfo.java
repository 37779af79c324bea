package core.ads.mediation.manager.model;

// What the ad manager knows of a shown ad for its click and impression reports.
public class ClickInfo {
}
