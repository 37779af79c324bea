package app.module.base.common.data.category.state;

// How a category load ended when it brought no list.
public enum LoadState {
    NO_NETWORK, REQUEST_ERROR, SERVER_ERROR, TIMEOUT, PARSE_ERROR, UNKNOWN_ERROR, EMPTY, DATA_ERROR
}
