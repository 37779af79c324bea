package app.adapter.list.bind.holder.callback;

import app.base.view.BaseView;
import app.util.function.lambda.Lambda;

public interface WatermarkLayer extends BaseView {
    void apply(int i, Lambda[] lambdas);

    void close();
}
