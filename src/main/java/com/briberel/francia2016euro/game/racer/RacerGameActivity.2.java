package com.briberel.francia2016euro.game.racer;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Holds the handles to the texture regions, fonts and sounds used by the game. They are filled in
 * onCreateResources, which the engine calls before it builds the scene.
 */
public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
    private TiledTextureRegion chapaLocal4vTextureRegion;
    private TiledTextureRegion chapaLocal3vTextureRegion;
    private TiledTextureRegion chapaLocal2vTextureRegion;
    private TiledTextureRegion chapaLocalvTextureRegion;

    private TiledTextureRegion banderaFueraTextureRegion;
    private BuildableBitmapTextureAtlas banderaFueraTexture;

    private ITextureRegion paseTextureRegion;
    private BitmapTextureAtlas paseTexture;

    private ITextureRegion paseGoalTextureRegion;
    private BitmapTextureAtlas paseGoalTexture;


    private Sound golSound;
    private Sound tarjetaSound;
    private Sound chapaFuerteSound;
    private Sound chapaFlojoSound;
    private Sound pitidoCortoSound;
    private Sound pitidoLargoSound;
    private Sound balonSound;
    private Sound corner;
    private Sound paseSound;
    private Sound publico1;
    private Sound publico2;
    private Sound click;


    private ITextureRegion menuTextureRegion;
    private BitmapTextureAtlas menuTexture;

    private ITextureRegion sel1TextureRegion;
    private BitmapTextureAtlas sel1Texture;
    private ITextureRegion sel2TextureRegion;
    private BitmapTextureAtlas sel2Texture;
    private ITextureRegion sel3TextureRegion;
    private BitmapTextureAtlas sel3Texture;
    private ITextureRegion sel4TextureRegion;
    private BitmapTextureAtlas sel4Texture;
    private ITextureRegion sel5TextureRegion;
    private BitmapTextureAtlas sel5Texture;

    private ITextureRegion backmenuTextureRegion;
    private BitmapTextureAtlas backmenuTexture;


    private ITextureRegion banderaTurnoFueraTextureRegion;
    private BitmapTextureAtlas banderaTurnoFueraTexture;

    private ITextureRegion chapaTurnoFueraTextureRegion;
    private BitmapTextureAtlas chapaTurnoFueraTexture;


    private ITextureRegion selShotTextureRegion;
    private BitmapTextureAtlas selShotTexture;



    private  BuildableBitmapTextureAtlas banderaCasaTexture;
    private TiledTextureRegion banderaCasaTextureRegion;
    private TiledTextureRegion banderaCasa2TextureRegion;
    private TiledTextureRegion banderaCasa3TextureRegion;
    private TiledTextureRegion banderaCasa4TextureRegion;


    private BitmapTextureAtlas flechaDerTexture;
    private ITextureRegion flechaDerTextureRegion;

    private BitmapTextureAtlas flechaIzqTexture;
    private ITextureRegion flechaIzqTextureRegion;

    private BuildableBitmapTextureAtlas chapaLocalTexture;
    private TiledTextureRegion chapaLocalTextureRegion;
    private TiledTextureRegion chapaLocal2TextureRegion;
    private TiledTextureRegion chapaLocal3TextureRegion;
    private TiledTextureRegion chapaLocal4TextureRegion;

    private BuildableBitmapTextureAtlas chapaFueraTexture;
    private TiledTextureRegion chapaFueraTextureRegion;

    private BitmapTextureAtlas mBoxTexture;
    private ITextureRegion mBoxTextureRegion;

    private BitmapTextureAtlas mBoxEtruscoTexture;
    private ITextureRegion mBoxEtruscoTextureRegion;

    private BitmapTextureAtlas mBoxNieveTexture;
    private ITextureRegion mBoxNieveTextureRegion;




    BitmapTextureAtlas cespedTexture;
    ITextureRegion cespedTextureRegion;

    BitmapTextureAtlas cesped1Texture;
    ITextureRegion cesped1TextureRegion;

    BitmapTextureAtlas hielo1Texture;
    ITextureRegion hielo1TextureRegion;

    BitmapTextureAtlas relojTexture;
    ITextureRegion relojTextureRegion;

    BitmapTextureAtlas porteriasTexture;
    ITextureRegion porteriasTextureRegion;

    private ITextureRegion fullTextureRegion;
    private BitmapTextureAtlas fullTexture;


    BitmapTextureAtlas publiArribaTexture;
    ITextureRegion publiArribaTextureRegion;

    BitmapTextureAtlas publiLadoTexture;
    ITextureRegion publiLadoTextureRegion;


    private Font mFont;
    private StrokeFont mStrokeFont;
    private StrokeFont mStrokeFontPeque;
    private StrokeFont mStrokeFontTact;
    private StrokeFont mStrokeFontHud;
    private StrokeFont mStrokeFontGoles;
    private StrokeFont mStrokeFontBig;
    private StrokeFont mStrokeFontPais;

    private BitmapTextureAtlas mBitmapTextureAtlas;
    private ITextureRegion mPausedTextureRegion;


    private BitmapTextureAtlas mOnScreenControlTexture;
    private ITextureRegion mOnScreenControlBaseTextureRegion;
    private ITextureRegion mOnScreenControlKnobTextureRegion;
    private Sound mMusic;




    // Creates the fonts, textures, tiled regions and sounds used by the game.
    @Override
    public void onCreateResources() {


        // Create Fonts
        final ITexture strokeFontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // After the typeface come size 38, antialiasing on, white fill, a 2-pixel stroke width and
        // a black stroke. load() must run before any text using this font is drawn. Each stroke
        // font gets its own 256x256 atlas, so a large size such as 72 leaves room for far fewer
        // glyphs than 24 does.
        this.mStrokeFont = new StrokeFont(this.getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.WHITE, 2, Color.BLACK);
        this.mStrokeFont.load();

        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);


        final ITexture strokeFontTexture2 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // The trailing true draws only the outline. Glyphs appear as 2-pixel white strokes, and
        // the black fill is not drawn.
        this.mStrokeFontPeque = new StrokeFont(this.getFontManager(), strokeFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontPeque.load();

        // Colour channels are floats from 0 to 1. The values 0.698, 0.133 and 0.133 are about 178,
        // 34 and 34 on a 0 to 255 scale, a dark red. It is used as the fill of mStrokeFontTact and
        // as the stroke of mStrokeFontPais.
        Color colorfont=new Color(0.698f, 0.133f, 0.133f);

        final ITexture strokeFontTexture12 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontTact = new StrokeFont(this.getFontManager(), strokeFontTexture12, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, colorfont, 2, Color.BLACK);
        this.mStrokeFontTact.load();

        final ITexture strokeFontTexture3 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // This font is also stroke-only, so text shows as a 2-pixel white outline at size 30.
        this.mStrokeFontGoles = new StrokeFont(this.getFontManager(), strokeFontTexture3, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 30, true, Color.WHITE, 2, Color.WHITE, true);
        this.mStrokeFontGoles.load();

        final ITexture strokeFontTexture4 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontBig = new StrokeFont(this.getFontManager(), strokeFontTexture4, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 72, true, Color.BLACK, 2, Color.BLACK);
        this.mStrokeFontBig.load();

        final ITexture strokeFontTexture5 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontPais = new StrokeFont(this.getFontManager(), strokeFontTexture5, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.BLACK, 2, colorfont);
        this.mStrokeFontPais.load();




        // Create Textures
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // Asset names from here on resolve under gfx/, because the base path is set just above.
        // Each plain atlas must be at least as large as the image placed at (0, 0) in it.
        mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        mBitmapTextureAtlas.load();
        this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);

        flechaIzqTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaIzqTexture, this, "flechaizq.png", 0, 0);
        flechaIzqTexture.load();

        flechaDerTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaDerTexture, this, "flechader.png", 0, 0);
        flechaDerTexture.load();


        // All eight chapa strips share this one 1024x1024 atlas. Their combined area plus the
        // 1-pixel gaps must fit in it, so adding a strip here needs that room.
        chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The grid is 8 columns by 1 row, so each tile is one eighth of the image width, indexed 0
        // to 7. For example, a 512-pixel-wide strip gives 64-pixel tiles.
        chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas.png", 8, 1);
        chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas2.png", 8, 1);
        chapaLocal3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas3.png", 8, 1);
        chapaLocal4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas4.png", 8, 1);

        chapaLocalvTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapasb.png", 8, 1);
        chapaLocal2vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas2b.png", 8, 1);
        chapaLocal3vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas3b.png", 8, 1);
        chapaLocal4vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas4b.png", 8, 1);

        try {
            // BlackPawnTextureAtlasBuilder(0, 1, 0) sets the border spacing, the spacing between
            // sources and the source padding. Images are packed with a 1-pixel gap and no border,
            // so bilinear sampling at a tile edge does not pull in pixels from the neighbouring
            // image. build() must run before load(), because regions created on a buildable atlas
            // have no position until packing places them.
            this.chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<>(0,1,0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // If the eight strips do not fit in 1024x1024, the exception is only printed and
            // load() below still runs.
            e.printStackTrace();
        }
        this.chapaLocalTexture.load();


        chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The same chapas.png is loaded a second time into its own atlas. This gives a region
        // separate from chapaLocalTextureRegion.
        chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaFueraTexture, this, "chapas.png", 8, 1);
        try {
            this.chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<>(0,1,0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.chapaFueraTexture.load();


        shotBananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotBananaTexture, this, "shotbanana.png", 0, 0);
        shotBananaTexture.load();


        final ITexture strokeFontTexture7 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // This font is stroke-only as well, so text shows as a 2-pixel black outline at size 32.
        this.mStrokeFontHud = new StrokeFont(this.getFontManager(), strokeFontTexture7, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.BLACK, 2, Color.BLACK, true);
        this.mStrokeFontHud.load();




        shotCasa1Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa1Texture, this, "shot1.png", 0, 0);
        shotCasa1Texture.load();

        shotCasa2Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa2Texture, this, "shot2.png", 0, 0);
        shotCasa2Texture.load();

        shotCasa3Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa3Texture, this, "shot3.png", 0, 0);
        shotCasa3Texture.load();

        selShotTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.selShotTexture, this, "selectshot.png", 0, 0);
        selShotTexture.load();



        banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The grid is 4 columns by 1 row, so each flag strip holds four tiles, each a quarter of
        // the image width. All four strips must fit together in this 1024x1024 atlas.
        banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas.png", 4, 1);
        banderaCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas2.png", 4, 1);
        banderaCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas3.png", 4, 1);
        banderaCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas4.png", 4, 1);
        try {
            this.banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<>(0,1,0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.banderaCasaTexture.load();


        banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // banderas.png is loaded again into a separate atlas, in the same way as chapaFueraTexture
        // above.
        banderaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "banderas.png", 4, 1);
        try {
            this.banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<>(0,1,0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.banderaFueraTexture.load();


        // The atlas is sized to 67x42 for banderaturno.png at (0, 0). A larger image would not
        // fit.
        banderaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 67, 42, TextureOptions.BILINEAR);
        banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
        banderaTurnoFueraTexture.load();

        chapaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
        chapaTurnoFueraTexture.load();

        sombraTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sombraTexture, this, "sombra.png", 0, 0);
        sombraTexture.load();

        paseTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        paseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paseTexture, this, "pase.png", 0, 0);
        paseTexture.load();

        paseGoalTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        paseGoalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paseGoalTexture, this, "pasegoal.png", 0, 0);
        paseGoalTexture.load();



        menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menuinicial.png", 0, 0);
        menuTexture.load();

        sel1Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel1Texture, this, "seleccionar.png", 0, 0);
        sel1Texture.load();

        sel2Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel2Texture, this, "seleccionar.png", 0, 0);
        sel2Texture.load();

        // This atlas is 102 pixels high rather than 77, to hold seleccionarno.png, which the other
        // selector atlases do not load.
        sel3Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 102, TextureOptions.BILINEAR);
        sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel3Texture, this, "seleccionarno.png", 0, 0);
        sel3Texture.load();

        sel4Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel4Texture, this, "seleccionar.png", 0, 0);
        sel4Texture.load();

        sel5Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel5Texture, this, "seleccionar.png", 0, 0);
        sel5Texture.load();

        backmenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 220, 79, TextureOptions.BILINEAR);
        backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuTexture, this, "botonmenu.png", 0, 0);
        backmenuTexture.load();






        this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
        // The knob is placed at x = 128. The base must therefore fit in the left 128x128 half of
        // this 256x128 atlas, and the knob in the right half.
        this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
        this.mOnScreenControlTexture.load();

        mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
        mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
        // The three ball images each get their own 32x32 atlas, so a ball image must be no larger
        // than that.
        mBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxTexture, this, "balon.png", 0, 0);
        mBoxTexture.load();

        mBoxEtruscoTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
        mBoxEtruscoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxEtruscoTexture, this, "balonetrusco.png", 0, 0);
        mBoxEtruscoTexture.load();

        mBoxNieveTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
        mBoxNieveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxNieveTexture, this, "balonnieve.png", 0, 0);
        mBoxNieveTexture.load();



        // At 1000x800, this atlas must hold whichever of the two pitch images is picked below.
        cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 800, TextureOptions.BILINEAR);
        // One coin flip per resource load picks which pitch image fills cesped1TextureRegion. The
        // pick holds for as long as this region is used. The unseeded Random may choose
        // differently on the next run.
        Random ran = new Random();
        boolean group = ran.nextBoolean();
        if(group) {
            cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "cespedchall.png", 0, 0);
        }else{
            cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "campochall2.png", 0, 0);
        }
        cesped1Texture.load();


        tierra1Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 800, TextureOptions.BILINEAR);
        tierra1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tierra1Texture, this, "tierrachall.png", 0, 0);
        tierra1Texture.load();

        hielo1Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 800, TextureOptions.BILINEAR);
        hielo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hielo1Texture, this, "hielochall.png", 0, 0);
        hielo1Texture.load();





        cespedTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cespedTexture, this, "cesped.png", 0, 0);
        cespedTexture.load();

        tierraTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        tierraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tierraTexture, this, "tierra.png", 0, 0);
        tierraTexture.load();

        relojTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        relojTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.relojTexture, this, "time.png", 0, 0);
        relojTexture.load();

        porteriasTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 118, TextureOptions.BILINEAR);
        // A separate coin flip picks the goal image, so either pitch image can appear with either
        // goal image.
        Random ran1 = new Random();
        boolean group1 = ran1.nextBoolean();
        if(group1) {
            porteriasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.porteriasTexture, this, "porterias.png", 0, 0);
        }else{
            porteriasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.porteriasTexture, this, "porterias3.png", 0, 0);
        }
        porteriasTexture.load();

        tunelTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 200, TextureOptions.BILINEAR);
        tunelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tunelTexture, this, "tunel.png", 0, 0);
        tunelTexture.load();

        fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fullTexture, this, "fullscreen.png", 0, 0);
        fullTexture.load();

        // These are thin strips: 1002x18 for the top and 18x602 for the side. Each atlas matches
        // the size of its image.
        publiArribaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1002, 18, TextureOptions.BILINEAR);
        publiArribaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.publiArribaTexture, this, "vallas.png", 0, 0);
        publiArribaTexture.load();

        publiLadoTexture = new BitmapTextureAtlas(this.getTextureManager(), 18, 602, TextureOptions.BILINEAR);
        publiLadoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.publiLadoTexture, this, "vallas2.png", 0, 0);
        publiLadoTexture.load();



        //Create Sounds
        SoundFactory.setAssetBasePath("mfx/");

        try {
            // Each sound has its own try block, so a missing or unreadable file leaves only that
            // field null and the rest still load. File names resolve under mfx/, set just above.
            this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gol.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tarjeta.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.paseSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pase.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_fuerte.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_flojo.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "balon.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_corto.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_largo.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico1.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico2.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "corner.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }



        try {
            // Looping is set only when creation succeeds. If the file cannot be read, mMusic stays
            // null.
            this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "noruega.ogg");
            this.mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }
    }


}
