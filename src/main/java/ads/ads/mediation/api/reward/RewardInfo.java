package ads.ads.mediation.api.reward;

// The reward that a rewarded ad gave: its kind.
public interface RewardInfo {
    String getType();
}
