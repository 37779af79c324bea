package ads.ads.mediation.api.reward;

// Hears the reward of a rewarded ad that was watched.
public interface RewardCallback {
    void dispatch(RewardInfo reward);
}
