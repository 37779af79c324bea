package app.core.lib.account;

// Stand-in (account service): the signed-in user's profile.
public final class UserInfo {
    private final String accountId;
    private final String nickname;
    private final String avatarUrl;

    public UserInfo(String accountId, String nickname, String avatarUrl) {
        this.accountId = accountId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }
}
