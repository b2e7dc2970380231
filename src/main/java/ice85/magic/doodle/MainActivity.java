/*
 * Drawing screen. A GraphicsView added to the layout passes every touch to MDraw, which paints
 * into its bitmap, and records it in Mult as event 0 for down, 2 for move and 1 for up, with the
 * raw coordinates. Three picker dialogs built once by makePicker set the brush, mirror or palette
 * tag on MDraw and record the same tag in Mult. Undo, redo and clear change MDraw and then
 * invalidate the view so onDraw repaints. Play writes the recording to a temporary file before
 * starting PlayActivity on it.
 */
package ice85.magic.doodle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Drawing screen. Each touch goes to MDraw and is recorded in Mult under the codes PlayActivity
 * replays, and so is each choice of brush, mirror mode and colour.
 */
public class MainActivity extends Activity {
	/**
	 * Starts as the full display height, then loses the 55 dp button row; the result is the height
	 * of MDraw's bitmap.
	 */
	int displayHeight;
	int displayWidth;

	int hideBtns;
	LinearLayout face;
	GraphicsView gview = null;
	MDraw magicDraw;
	Palette palette;
	Share share;
	MainActivity act;
	Mult mult;
	Dialog dialogBrush;
	Dialog dialogMirror;
	Dialog dialogColor;

	/**
	 * Parallel to brushTags: the button at index i applies the tag at index i, so the two arrays
	 * must stay the same length and order.
	 */
	static final int[] brushIds = {R.id.brush1, R.id.brush2, R.id.brush3, R.id.brush4, R.id.brush5,
			R.id.brush6, R.id.brush7, R.id.brush8, R.id.brush9};
	static final int[] brushTags = {1, 2, 3, 4, 5, 6, 7, 8, 9};
	/**
	 * Tags follow the button names, for example mirror14 at index 3 gives tag 14; the tags are not
	 * consecutive.
	 */
	static final int[] mirrorIds = {R.id.mirror1, R.id.mirror2, R.id.mirror3, R.id.mirror14,
			R.id.mirror15, R.id.mirror16, R.id.mirror17, R.id.mirror18, R.id.mirror19, R.id.mirror23,
			R.id.mirror24, R.id.mirror25, R.id.mirror26, R.id.mirror27, R.id.mirror28, R.id.mirror29};
	static final int[] mirrorTags = {1, 2, 3, 14, 15, 16, 17, 18, 19, 23, 24, 25, 26, 27, 28, 29};
	static final int[] colorIds = {R.id.color0, R.id.color1, R.id.color2, R.id.color3, R.id.color4,
			R.id.color5, R.id.color6, R.id.color7, R.id.color8, R.id.color9, R.id.color10, R.id.color11,
			R.id.color12, R.id.color13, R.id.color14, R.id.color15, R.id.color16, R.id.color17,
			R.id.color18, R.id.color19, R.id.color20, R.id.color21, R.id.color22, R.id.color23,
			R.id.color24, R.id.color_c1, R.id.color_c2};
	/**
	 * Palette tags 0 to 26; the last two buttons, color_c1 and color_c2, map to 25 and 26.
	 */
	static final int[] colorTags = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
			19, 20, 21, 22, 23, 24, 25, 26};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		act=this;

		// Display size in pixels, read before the title bar is removed and before any layout is
		// done.
		displayHeight =getWindow().getWindowManager().getDefaultDisplay().getHeight();
		displayWidth=getWindow().getWindowManager().getDefaultDisplay().getWidth();

		// Must come before setContentView, because Android refuses window features once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);

		mult=new Mult(this);
		share=new Share(this);

		gview = new GraphicsView(this);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout4);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Index 0 puts the drawing view ahead of the children that LinearLayout4 declares in its
		// layout.
		layout.addView(gview, 0, params);

		// Sized and cleared as PlayActivity does, so a recording replays in place.
		int btnh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
		// 55 dp becomes pixels by screen density; at density 2 that is 110 px taken off the
		// height.
		displayHeight=displayHeight-btnh;

		palette=new Palette();
		magicDraw=new MDraw(this, palette, displayWidth,displayHeight);
		// A new MDraw starts white, so this clear is what makes the drawing screen start black.
		magicDraw.clear(Color.BLACK);

		hideBtns=1;
		face = (LinearLayout)findViewById(R.id.linearLayout2);

		// The last argument selects which object the picker sets and is also the Mult code that
		// records the choice.
		dialogBrush = makePicker(R.layout.brush, brushIds, brushTags, 17);
		dialogMirror = makePicker(R.layout.mirror, mirrorIds, mirrorTags, 18);
		dialogColor = makePicker(R.layout.color, colorIds, colorTags, 19);

		Button btnBrush = (Button) findViewById(R.id.btn_brush);
		btnBrush.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogBrush.show();
			}});
		Button btnMode = (Button) findViewById(R.id.btn_mode);
		btnMode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogMirror.show();
			}});
		Button btnColor = (Button) findViewById(R.id.btn_color);
		btnColor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogColor.show();
			}});

		Button btnUndo = (Button) findViewById(R.id.btn_undo);
		btnUndo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count undo returns is ignored; with nothing left to undo, the button only
				// repaints.
				magicDraw.undo();
				gview.invalidate();
			}});
		Button btnRedo = (Button) findViewById(R.id.btn_redo);
		btnRedo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				magicDraw.redo();
				gview.invalidate();
			}});

		Button btnClear = (Button) findViewById(R.id.btn_clear);
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				magicDraw.clear(magicDraw.colorBg);
				// Records the background after the clear, so a replay clears to the same colour at
				// the same point.
				mult.setColorBg(magicDraw.colorBg);
				gview.invalidate();
			}});

		Button btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				share.saveFiles(mult, magicDraw.gBitmap);
			}});
		Button btnShare = (Button) findViewById(R.id.btn_share);
		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				share.shareTmp(magicDraw.gBitmap);
			}});

		Button btnPlay = (Button) findViewById(R.id.btn_play);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Written first so that PlayActivity, started next, reads everything drawn so far.
				mult.saveTmp();
				Intent intent = new Intent(act, PlayActivity.class);
				intent.putExtra("fileName", "tmp.png");
				act.startActivity(intent);
			}});

		Button btnMenu = (Button) findViewById(R.id.btn_menu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same toggle as Gallery2Activity.hideButtons: 1 shown, 0 hidden.
				hideBtns =hideBtns ^1;
				if(hideBtns ==0) face.setVisibility(LinearLayout.GONE);
				else 			face.setVisibility(LinearLayout.VISIBLE);
			}});
	}

	/**
	 * One button a choice; code is the Mult code that records it: 17 brush, 18 mirror, 19 colour.
	 */
	Dialog makePicker(int layoutId, int[] ids, int[] tags, final int code) {
		// Built once and reused on every show, so each listener keeps the same dialog to dismiss.
		final Dialog dialog = new Dialog(act);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layoutId);
		for (int i = 0; i < ids.length; i++) {
			// A fresh final per iteration, so each button's listener keeps its own tag.
			final short tag = (short) tags[i];
			dialog.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A code other than 17, 18 or 19 sets nothing and only dismisses the dialog.
					switch (code) {
						case 17:
							magicDraw.brush.setTag(tag);
							mult.setBrushTag(tag);
							break;
						case 18:
							magicDraw.mrr.setTag(tag);
							mult.setMirrorTag(tag);
							break;
						case 19:
							magicDraw.palette.setTag(tag);
							mult.setColorTag(tag);
							break;
					}
					dialog.dismiss();
				}});
		}
		return dialog;
	}

	public class GraphicsView extends View {
		Context context;
		public GraphicsView(Context context) {
			super(context);
			this.context=context;
		}

		@Override
		public void onSizeChanged(int xNew, int yNew, int xOld, int yOld){}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			// The point is set before the action so the action acts on this event's position.
			// Other actions, such as cancel, still move the point but are neither drawn as a
			// stroke step nor recorded.
			magicDraw.setPoint(x, y);
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					magicDraw.actionDown();
					mult.addEvent(0, x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					magicDraw.actionMove();
					mult.addEvent(2, x, y);
					break;
				case MotionEvent.ACTION_UP:
					magicDraw.actionUp();
					mult.addEvent(1, x, y);
					break;
			}
			// Every event repaints. Returning true claims the gesture, so the MOVE and UP events
			// that follow arrive here.
			invalidate();
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			magicDraw.draw(canvas);
		}
	}

}
