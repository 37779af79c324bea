package app.widget.core;

// The base of weltera.ApiErrorException, which uses none of its members.
public class ApiException {
}
