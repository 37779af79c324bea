package app.picker.ImageLoader.PickerTheme.Result;

// What the album drop-down shows in: the album mode is its one state.
public abstract class ApiException {
    public static final class AlbumMode extends ApiException {
        public static final AlbumMode INSTANCE = new AlbumMode();

        private AlbumMode() {
        }
    }
}
