/*
 * Shows the current poll to the user, sends their chosen option, and then draws the returned vote
 * percentages as a bar chart. onCreate checks connectivity and calls getActivePoll. The reply
 * arrives in successWithData, which stores the Poll in pollQuestion and builds one radio button
 * per option through generatePolls. Submit reads the checked button's id and calls
 * submitAnswerTask. On a successful reply the screen switches to the results layout, and
 * initializeChart builds one stacked series per option plus a legend row for each of the first
 * seven. Network failures arrive in responseWithError, which shows a toast and, for the poll
 * fetch, the no-poll message.
 */
package com.dalnovo.Sharka.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.services.BaseTask;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.poll.GetPollQuestionsRequestModel;
import com.selbetor.networklayer.models.poll.GetPollQuestionsResponseModel;
import com.selbetor.networklayer.models.poll.Options;
import com.selbetor.networklayer.models.poll.Poll;
import com.selbetor.networklayer.models.poll.SubmitPollQuestionsRequestModel;
import com.selbetor.networklayer.models.poll.SubmitPollQuestionsResponseModel;
import com.selbetor.networklayer.requests.polls.GetPollQuestionsRequest;
import com.selbetor.networklayer.requests.polls.SubmitPollQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Gets network replies through successWithData and responseWithError, which BaseActivity
 * overrides. pollQuestion holds the poll being shown: first the fetched poll, then a Poll rebuilt
 * from the submit reply.
 */
public class PollActivity extends BaseActivity {

    private Context context;
    private Button submitBtn;
    private TextView questionText;
    private RadioGroup radioGroup;
    private List<Options> choicesList;
    private Poll pollQuestion;
    private BaseTask pollTask;
    private LinearLayout choicesLayout;
    private TextView noActivePollTxt;
    private String app_language;
    /**
     * The chart picks colours by option index modulo seven, so an eighth option reuses the first
     * colour. Legend swatches use the same index, so each swatch matches its bar.
     */
    private int[] colorsList = new int[]{R.color.sea_green, R.color.orange, R.color.indian_red,
            R.color.dodger_blue, R.color.spring_green, R.color.state_blue, R.color.magenta};
    /**
     * Appended to the messaging token to form the device id for both the fetch and submit
     * requests. Because it is public and static, every instance sees any change to it.
     */
    public static String TEST_DEVICE_ID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poll);
        SharkaController.updateLocalization();
        setTitle(getResources().getString(R.string.poll_name));
        choicesLayout = (LinearLayout) findViewById(R.id.choices);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        questionText = (TextView) findViewById(R.id.question);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        noActivePollTxt = (TextView) findViewById(R.id.no_active_poll);
        this.context = this;
        LocaleSinglton session = LocaleSinglton.getInstance(
                SharkaController.getInstance().getApplicationContext());
        app_language = session.getLanguage();

        // With no connection the screen shows only a toast; no request is sent and the views keep
        // their layout defaults.
        if (GlobalUtils.isConnected(SharkaController.getInstance().getApplicationContext(), false)) {

            getActivePoll();
        } else {
            GlobalUtils.showToast(SharkaController.getInstance().
                    getApplicationContext(), getString(R.string.no_connection));
        }

    }

    /**
     * Runs only after a successful fetch, so pollQuestion is non-null here. With no options, the
     * question and button are hidden and the no-poll text is shown instead.
     */
    private void generatePolls() {


        if (pollQuestion.getOptions() != null && pollQuestion.getOptions().size() > 0) {
            questionText.setText(pollQuestion.getTitle());
            submitBtn.setVisibility(View.VISIBLE);

            for (Options choice : pollQuestion.getOptions()) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RadioButton rb = (RadioButton) inflater.inflate(R.layout.custom_radio_button, null);
                // The option's integer id becomes the view id, so the RadioGroup's checked id is
                // the option id itself. getChoiceParams sends that id back to the server.
                rb.setId(choice.getOptionIdInt());
                rb.setTextColor(getResources().getColor(R.color.gray));
                rb.setText(choice.getOptionTitle());
                rb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                radioGroup.addView(rb);
                radioGroup.setVisibility(View.VISIBLE);
            }
        } else {
            questionText.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            noActivePollTxt.setVisibility(View.VISIBLE);
        }
        // Attached in both branches, but with no options the button is hidden, so the listener
        // cannot fire from the UI.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pollQuestion != null) {
                    submitAnswer();
                }

            }
        });
    }

    private void submitAnswer() {
        String params = getChoiceParams();
        // The string "-1" is what getChoiceParams returns when no button is checked, because the
        // RadioGroup reports -1 with no selection. In that case a toast prompts the user to pick
        // an option.
        if (pollQuestion != null && params.length() > 0 && !params.equals("-1")) {
            submitAnswerTask();
        } else {
            GlobalUtils.showToast(SharkaController.getInstance().
                    getApplicationContext(), getString(R.string.select_choice));
        }
    }

    /**
     * Turns the checked radio button id into a string. It returns "-1" when nothing is selected,
     * and otherwise the selected option's integer id as set in generatePolls.
     */
    private String getChoiceParams() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("" + radioGroup.getCheckedRadioButtonId());

        return buffer.toString();
    }

    /**
     * Runs on the results layout, so findViewById resolves the question, legend and graph views of
     * poll_results rather than the voting layout.
     */
    private void initializeChart() {
        TextView title = (TextView) findViewById(R.id.question);
        LinearLayout legend_Layout = (LinearLayout) findViewById(R.id.lengend);

        title.setText(pollQuestion.getTitle());

        XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();



        // Each option gets its own series placed at x = i + 1. In a stacked chart this gives one
        // separately coloured bar per option, at x from 1 up to the option count.
        for (int i = 0; i < choicesList.size(); i++) {
            XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
            XYSeries Series;

            Series = new XYSeries(choicesList.get(i).getOptionTitle());

            try {
                String percentages = choicesList.get(i).getPercentage();

                if (percentages != null) {

                    // Every run of digits and dots in the percentage text is parsed and added at
                    // the same x. For example, "45.678%" yields 45.678, which is rounded to 45.68.
                    Pattern pat = Pattern.compile("(?!=\\d\\.\\d\\.)([\\d.]+)");
                    Matcher mat = pat.matcher(percentages);

                    while (mat.find()) {
                        // A run that Double.parseDouble rejects, such as "1.2.3", throws
                        // NumberFormatException. The catch logs it and leaves that option's series
                        // without that value, while the renderer and legend are still added.
                        Series.add(i + 1, round(Double.parseDouble(mat.group(1)), 2));
                    }
                }

            } catch (NumberFormatException ex) {
                Log4a.printException(ex);

            }

            incomeRenderer.setChartValuesTextSize(26);
            // A renderer is added for every series, even an empty one, so renderers and series
            // stay in the same order in the chart.
            incomeRenderer.setColor(getResources().getColor(colorsList[i % colorsList.length]));
            incomeRenderer.setFillPoints(true);

            incomeRenderer.setDisplayChartValues(true);

            mRenderer.addSeriesRenderer(incomeRenderer);

            // Both sizes set here are overwritten after the loop, by the dimension-based label
            // size and an axis title size of 20.
            mRenderer.setLabelsTextSize(150);
            mRenderer.setAxisTitleTextSize(150);
            dataset.addSeries(Series);

            // Legend rows are added only for indexes 0 to 6, which matches the seven entries of
            // colorsList, so colorsList[i] below stays in range.
            if (i <= 6) {
                try {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    LinearLayout row = (LinearLayout) inflater.inflate(R.layout.poll_legend_row, null);
                    DsTpsTextView txt = (DsTpsTextView) row.findViewById(R.id.legend_row_text);
                    View view = row.findViewById(R.id.legend_row_square);
                    txt.setText(choicesList.get(i).getOptionTitle());
                    txt.setTextColor(getResources().getColor(R.color.gray));
                    view.setBackgroundColor(getResources().getColor(colorsList[i]));
                    row.setVisibility(View.VISIBLE);
                    legend_Layout.addView(row);

                } catch (IndexOutOfBoundsException e) {

                }

            }

        }

        mRenderer.setXLabelsPadding(10);

        mRenderer.setYLabels(11);

        mRenderer.setXLabels(7);
        mRenderer.setShowGridY(false);

        mRenderer.setShowLegend(false);

        mRenderer.setLabelsColor(Color.BLACK);
        mRenderer.setYLabelsColor(0, Color.DKGRAY);

        mRenderer.setAxisTitleTextSize(20);
        mRenderer.setChartTitleTextSize(30);
        mRenderer.setLabelsTextSize(getResources().getDimension(R.dimen.text_default));
        mRenderer.setExternalZoomEnabled(false);
        mRenderer.setZoomEnabled(false);
        mRenderer.setInScroll(true);
        mRenderer.setLegendHeight(150);
        // A negative spacing of -0.7 moves neighbouring bars closer together. It works together
        // with setBarWidth(80) further down.
        mRenderer.setBarSpacing(-0.7);

        mRenderer.setMargins(new int[]{0, 0, 15, 0});//Top, left, bottom, right

        mRenderer.setBackgroundColor(Color.TRANSPARENT);
        mRenderer.setMarginsColor(Color.argb(0, 255, 0, 0));

        mRenderer.setAxesColor(Color.DKGRAY);
        mRenderer.setApplyBackgroundColor(true);

        // The axis limits set after this (x from 0 to 7, y from 0 to 120) fit seven bars at x 1 to
        // 7 and leave room above 100 for the value labels.
        mRenderer.setInitialRange(new double[]{0, 5, 0, 5}, 1);
        mRenderer.setXAxisMin(0);
        mRenderer.setXAxisMax(7);
        mRenderer.setYAxisMax(120);

        mRenderer.setYAxisMin(0);

        mRenderer.setBarWidth(80);

        // This later call overrides setXLabels(7), so no numeric x labels are drawn. Together with
        // the transparent x-label colour, only the legend names the bars.
        mRenderer.setXLabels(0);
        mRenderer.setXLabelsAlign(Paint.Align.CENTER);

        mRenderer.setYLabelsAlign(Paint.Align.LEFT);

        mRenderer.setYLabelsPadding(0);

        mRenderer.setPanEnabled(false, false);

        mRenderer.setZoomEnabled(false, false);

        mRenderer.setFitLegend(false);

        mRenderer.setXLabelsColor(Color.TRANSPARENT);

        // The chart view is appended to graph_view. Each call to this method adds another chart to
        // it.
        GraphicalView mChartView = ChartFactory.getBarChartView(this, dataset, mRenderer,
                BarChart.Type.STACKED);

        LinearLayout layout = (LinearLayout) findViewById(R.id.graph_view);
        layout.addView(mChartView);
    }

    /**
     * Scales by 10^places, rounds to the nearest long, then scales back. Example: 45.678 with
     * places 2 becomes 4567.8, which rounds to 4568 and gives 45.68. A negative places throws
     * IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The loader shown here is meant to be dismissed by the base callbacks. If executeRequest
     * throws, responseWithError is called directly so the same error handling runs.
     */
    private void getActivePoll() {
        CommonActions.showProgressLoader(this);
        GetPollQuestionsRequestModel getPollQuestionsRequestModel = new GetPollQuestionsRequestModel();
        // Sends the same device id as the submit request, so both calls identify the same device.
        getPollQuestionsRequestModel.setDeviceId(CommonObjects.fcm_token + TEST_DEVICE_ID);
        getPollQuestionsRequestModel.setCurrentLanguage(SharkaController.getLangInteger());

        GetPollQuestionsRequest getPollQuestionsRequest = new GetPollQuestionsRequest(getPollQuestionsRequestModel);
        try {
            NetworkManager.getInstance().executeRequest(getPollQuestionsRequest, this, NetworkRequestEnum.POLL_GET_QUESTIONS);
        } catch (Exception e) {
            Log4a.printException(e);
            responseWithError(e, NetworkRequestEnum.POLL_GET_QUESTIONS);
        }
    }

    /**
     * Hides the no-poll text of the results layout, then draws the chart only when the rebuilt
     * poll has at least one option.
     */
    private void generatePollResult() {
        noActivePollTxt.setVisibility(View.GONE);
        if (pollQuestion != null) {
            choicesList = pollQuestion.getOptions();
            if (choicesList != null && choicesList.size() > 0) {
                initializeChart();
            }
        }
    }

    /**
     * setContentView replaces the whole view tree, so noActivePollTxt must be found again. The old
     * reference points into the discarded layout.
     */
    private void getPollResult() {
        setContentView(R.layout.poll_results);
        setTitle(getResources().getString(R.string.poll_results));

        noActivePollTxt = (TextView) findViewById(R.id.no_active_poll);
        generatePollResult();
    }

    /**
     * Reads the selection again at send time and posts it with the poll id taken from the fetched
     * poll.
     */
    private void submitAnswerTask() {
        SubmitPollQuestionsRequestModel submitPollQuestionsRequestModel = new SubmitPollQuestionsRequestModel();
        submitPollQuestionsRequestModel.setDeviceId(CommonObjects.fcm_token + TEST_DEVICE_ID);
        submitPollQuestionsRequestModel.setPollId(pollQuestion.getPollId());
        submitPollQuestionsRequestModel.setSelectedOptionId(getChoiceParams());
        submitPollQuestionsRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        submitPollResult(submitPollQuestionsRequestModel);
    }

    private void submitPollResult(SubmitPollQuestionsRequestModel submitPollQuestionsRequestModel) {
        CommonActions.showProgressLoader(this);
        SubmitPollQuestionsRequest submitPollQuestionsRequest = new SubmitPollQuestionsRequest(submitPollQuestionsRequestModel);
        try {
            NetworkManager.getInstance().executeRequest(submitPollQuestionsRequest, this, NetworkRequestEnum.POLL_SUBMIT_QUESTIONS);
        } catch (Exception e) {
            Log4a.printException(e);
            responseWithError(e, NetworkRequestEnum.POLL_SUBMIT_QUESTIONS);
        }
    }

    /**
     * The super call runs before the switch for both request types.
     */
    @Override
    public void successWithData(Object responseData, NetworkRequestEnum requestEnum) {
        super.successWithData(responseData, requestEnum);
        switch (requestEnum) {
            case POLL_GET_QUESTIONS:
                GetPollQuestionsResponseModel getPollQuestionsResponseModel = GsonUtil.
                        getObjectFromJsonObject(responseData, GetPollQuestionsResponseModel.class);
                // Error code "0" together with a non-null poll means there is an active poll. Code
                // "5" shows the already-submitted message, and any other code shows the default
                // no-poll text.
                if (getPollQuestionsResponseModel.getErrorCode() != null &&
                        getPollQuestionsResponseModel.getErrorCode().equalsIgnoreCase("0") &&
                        getPollQuestionsResponseModel.getPoll() != null) {

                    pollQuestion = getPollQuestionsResponseModel.getPoll();

                    questionText.setBackgroundColor
                            (getResources().getColor(R.color.survey_banner_color));
                    noActivePollTxt.setVisibility(View.GONE);

                    generatePolls();
                } else if (getPollQuestionsResponseModel.getErrorCode() != null &&
                        getPollQuestionsResponseModel.getErrorCode().equalsIgnoreCase("5")) {
                    // Only the message text changes. The question and submit button keep whatever
                    // visibility the layout gave them.
                    noActivePollTxt.setVisibility(View.VISIBLE);
                    noActivePollTxt.setText(getString(R.string.error_poll_already_submitted));
                } else {

                    noActivePollTxt.setVisibility(View.VISIBLE);
                }
                break;
            case POLL_SUBMIT_QUESTIONS:
                SubmitPollQuestionsResponseModel submitPollQuestionsResponseModel = GsonUtil.
                        getObjectFromJsonObject(responseData, SubmitPollQuestionsResponseModel.class);
                // Success requires status "0" and a poll id. Status "1" and every other status,
                // null included, show the same failure toast and leave the voting screen in place.
                if (submitPollQuestionsResponseModel.getStatus() != null &&
                        submitPollQuestionsResponseModel.getStatus().equalsIgnoreCase("0") &&
                        submitPollQuestionsResponseModel.getPollId() != null) {
                    GlobalUtils.showToast(context, getString(R.string.poll_successful));

                    // The local Poll shadows the field until it is assigned to it below. The
                    // submit reply carries the question title and the options with their
                    // percentages.
                    Poll pollQuestion = new Poll();
                    pollQuestion.setPollId(submitPollQuestionsResponseModel.getPollId());
                    pollQuestion.setTitle(submitPollQuestionsResponseModel.getQuestionText());
                    pollQuestion.setOptions(submitPollQuestionsResponseModel.getOptions());
                    this.pollQuestion = pollQuestion;
                    getPollResult();
                } else if (submitPollQuestionsResponseModel.getStatus() != null &&
                        submitPollQuestionsResponseModel.getStatus().equalsIgnoreCase("1")) {
                    GlobalUtils.showToast(this, getString(R.string.error_poll_failed_submitted));

                } else {
                    GlobalUtils.showToast(this, getString(R.string.error_poll_failed_submitted));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void responseWithError(Exception e, NetworkRequestEnum requestEnum) {
        super.responseWithError(e, requestEnum);
        switch (requestEnum) {
            case POLL_GET_QUESTIONS:
                GlobalUtils.showToast(this, getString(R.string.server_error));
                // A failed fetch leaves no poll to vote on, so the no-poll text is shown. A failed
                // submit keeps the current poll and selection so the user can try again.
                noActivePollTxt.setVisibility(View.VISIBLE);
                break;
            case POLL_SUBMIT_QUESTIONS:
                GlobalUtils.showToast(this, getString(R.string.server_error));
                break;
            default:
                break;
        }
    }
}
