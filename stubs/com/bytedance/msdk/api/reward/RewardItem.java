package com.bytedance.msdk.api.reward;

// Stand-in for the GroMore ad SDK (an ad network, not served): the reward of a rewarded ad.
public interface RewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Object getCustomData();
}
