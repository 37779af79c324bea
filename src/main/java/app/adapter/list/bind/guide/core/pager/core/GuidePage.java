/*
 * Contract that lets GuidePagerAdapter drive a pager fragment's guide.
 */
package app.adapter.list.bind.guide.core.pager.core;

public interface GuidePage {
    void setStep(int step, String stepId);

    void show();

    void hideGuide();
}
