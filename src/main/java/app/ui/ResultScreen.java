/*
 * A level-complete panel that counts a score breakdown into a running total. show displays the
 * panel and, 0.2 seconds later, fills every label. It then schedules Delay callbacks that drain
 * the score, then the time bonus (time*10), then each swap item (300) and each hint item (100)
 * into the total label. The phases are chained by their delays, so timings must stay in step.
 */
package app.ui;

import app.game.Game;
import app.game.GameStage;
import app.game2.Delay;
import app.game2.SoundManager;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ResultScreen extends Group {

    private Label titleLabel;
    private Label scoreValue;
    private Label timeLabel;
    private Label timeValue;
    private Label swapItemsLabel;
    private Label swapItemsValue;
    private Label hintItemsLabel;
    private Label hintItemsValue;
    private Label totalValue;
    private Label bestMark;
    private float offset = 40f;

    /**
     * Builds a callback that sets one breakdown label to the amount still left and the total label
     * to the running sum. Both values are captured when the callback is built, so later changes to
     * the caller's locals do not affect it.
     */
    private Delay.Callback labelUpdate(final int value, final Label label,
                                       final int total, final Label totalLabel)
    {
        return new Delay.Callback() {
            @Override
            public void invoke() {
                label.setText(String.valueOf(value));
                totalLabel.setText(String.valueOf(total));
            }
        };
    }

    private Delay.Callback animateAction(final int level, final int score, final int time,
                                         final int hintItems, final int swapItems,
                                         final int total, final boolean isBest)
    {
        return new Delay.Callback() {
            @Override
            public void invoke() {
                animateResult(level, score, time, hintItems, swapItems, total, isBest);
            }
        };
    }

    /**
     * total is the starting value of the total label; the animation adds score, time*10,
     * swapItems*300 and hintItems*100 on top of it.
     */
    private void animateResult(int level, int score, int time,
                               int hintItems, int swapItems,
                               int total, boolean isBest)
    {
        titleLabel.setText("CẤP ĐỘ "+String.valueOf(level)+" HOÀN TẤT!");
        scoreValue.setText(String.valueOf(score));
        timeLabel.setText("Thời gian x"+String.valueOf(time)+" :");
        // This local shadows the timeValue label field, which is reached through this.timeValue.
        int timeValue = time*10;
        this.timeValue.setText(String.valueOf(timeValue));
        totalValue.setText(String.valueOf(total));
        int hintBonus = hintItems*100;
        hintItemsLabel.setText("Item trợ giúp x"+String.valueOf(hintItems)+":");
        hintItemsValue.setText(String.valueOf(hintBonus));
        swapItemsLabel.setText("Item hoán đổi x"+String.valueOf(swapItems)+":");
        int swapBonus = swapItems*300;
        swapItemsValue.setText(String.valueOf(swapBonus));
        if (isBest)
        {
            bestMark.setVisible(true);
        }
        else
        {
            bestMark.setVisible(false);
        }

        int iter = 25;
        int count = 0;
        // The score drains over 25 steps of score/25, and the last step catches the remainder. For
        // example, with score 110 the spacing is 4. Step 22 leaves 22 (below 25), so those 22 join
        // the total and score becomes 0. Steps 23 to 25 each add 4 and take it straight back, so
        // the total grows by exactly 110.
        int spacing = score/iter;
        for (int i = 0; i < iter; i++)
        {
            total += spacing;
            score -= spacing;
            // For a score below 25, integer division gives spacing 0, so the whole score moves on
            // the first step.
            if (score < iter)
            {
                total += score;
                score = 0;
            }

            // Score steps fire at 0, 0.03 and so on up to 0.72 seconds.
            Delay.runAfterDelay(labelUpdate(score, scoreValue, total, totalValue), (count + i)*0.03f);
        }
        // count becomes 25, so the time-bonus steps fire from 0.75 to 1.47 seconds, right after
        // the score steps.
        count += iter;
        spacing = timeValue/iter;
        for (int i = 0; i < iter; i++)
        {
            total += spacing;
            timeValue -= spacing;
            if (timeValue < iter)
            {
                total += timeValue;
                timeValue = 0;
            }

            Delay.runAfterDelay(labelUpdate(timeValue, this.timeValue, total, totalValue), (count + i)*0.03f);
        }

        // Item steps start after 1.65 seconds (55 steps of 0.03) and come 0.1 seconds apart: all
        // swap items first, then all hint items. For example, 2 swaps and 1 hint fire at 1.75,
        // 1.85 and 1.95 seconds.
        float delay = 0.03f*55;
        for (int i = 0; i < swapItems; i++)
        {
            total += 300;
            delay += 0.1f;
            // The label shows the bonus still left to move; for 2 swap items it goes 600, 300, 0.
            swapBonus -= 300;
            Delay.runAfterDelay(labelUpdate(swapBonus, swapItemsValue, total, totalValue), delay);
        }
        for (int i = 0; i < hintItems; i++)
        {
            total += 100;
            delay += 0.1f;
            hintBonus -= 100;
            Delay.runAfterDelay(labelUpdate(hintBonus, hintItemsValue, total, totalValue), delay);
        }
    }

    public void close()
    {
        GameHud.hideScreen(this);
    }

    public void show(int level, int score, int time,
                     int hintItems, int swapItems,
                     int total, boolean isBest)
    {
        // The panel is shown at once, so for 0.2 seconds it still carries the texts from the
        // previous call or from the constructor.
        Delay.runAfterDelay(animateAction(level, score, time,
                hintItems, swapItems, total, isBest), 0.2f);
        GameHud.showScreen(this);
    }

    public ResultScreen()
    {
        super();
        GameHud.addBackground(this, new Vector2(-50f, -10f), 1280, 720);

        titleLabel = GameHud.createLabel("CẤP ĐỘ 1 HOÀN TẤT!", 2.0f, 200f + offset, 500f);
        addActor(titleLabel);

        Label label = GameHud.createLabel("Điểm :", 1.2f, 250f + offset, 400f);
        addActor(label);

        scoreValue = GameHud.createLabel("9999", 1.2f, 700f + offset, 400f);
        addActor(scoreValue);

        timeLabel = GameHud.createLabel("Điểm thời gian x100 :", 1.2f, 250f + offset, 350f);
        timeValue = GameHud.createLabel("9999", 1.2f, 700f + offset, 350f);

        addActor(timeLabel);
        addActor(timeValue);

        swapItemsLabel = GameHud.createLabel("Điểm trợ giúp 1 x1:", 1.2f, 250f + offset, 300f);
        swapItemsValue = GameHud.createLabel("300", 1.2f, 700f + offset, 300f);

        addActor(swapItemsLabel);
        addActor(swapItemsValue);

        hintItemsLabel = GameHud.createLabel("Điểm trợ giúp 2 x2:", 1.2f, 250f + offset, 250f);
        hintItemsValue = GameHud.createLabel("200", 1.2f, 700f + offset, 250f);

        addActor(hintItemsLabel);
        addActor(hintItemsValue);

        label = GameHud.createLabel("Điểm tổng cộng:", 1.2f, 250f + offset, 200f);
        totalValue = GameHud.createLabel("0", 1.2f, 700f + offset, 200f);
        label.setColor(Color.GREEN);
        totalValue.setColor(Color.GREEN);

        addActor(label);
        addActor(totalValue);

        // Made visible or hidden on each show according to isBest.
        bestMark = GameHud.createLabel("(Tốt nhất)", 1.0f, 830f + offset, 200f);
        bestMark.setColor(Color.ROYAL);
        addActor(bestMark);

        float width = 297f;
        float height = 114f;

        Group button = GameHud.createLabeledButton("TIẾP", 1.2f, Color.WHITE, "button.png",
                400f + offset, 0f,
                width, height);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                close();
                // The panel is closed before the next level begins.
                Game.instance.nextLevel();
            }
        });
        addActor(button);

        // The panel waits here; display and removal go through GameHud.showScreen and hideScreen.
        setPosition(0f, 1000f);
        GameStage.instance.addUiActor(this);
    }
}
