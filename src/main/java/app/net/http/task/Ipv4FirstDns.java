package app.net.http.task;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

// Name lookup for the task client: the system's answer, IPv4 addresses first.
public final class Ipv4FirstDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addresses = new ArrayList<>(Dns.SYSTEM.lookup(hostname));
        Collections.sort(addresses, (a, b) -> Integer.compare(a.getAddress().length, b.getAddress().length));
        return addresses;
    }
}
