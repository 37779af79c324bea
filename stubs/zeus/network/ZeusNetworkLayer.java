package zeus.network;

// Stand-in for the private "Zeus" network layer (not served here): the outcome of one request,
// errorCode 0 with the parsed result, -1 when the server could not be read, -2 when its answer
// could not be parsed.
public class ZeusNetworkLayer<T> {
    public T result;
    public Integer errorCode;

    public interface Request {
        String getUrl();

        String getBody();
    }

    public interface Response<T> {
        T parse(String body) throws Exception;
    }
}
