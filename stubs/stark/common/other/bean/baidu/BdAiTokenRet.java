// Stand-in for the stark framework's Baidu OAuth token answer: expires_in is seconds as answered, epoch ms once stored.
package stark.common.other.bean.baidu;

public class BdAiTokenRet {
    private String access_token;
    private long expires_in;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expiresIn) {
        expires_in = expiresIn;
    }

    public String getError_description() {
        return error_description;
    }
}
