/*
 * Configures a particle system entirely in its constructor by stacking H0 and I0 objects.
 * whiteAlpha chooses g_2 components of 1.0 or 0.4. An h_2 passes the static DriftingSnow.anchorX
 * and anchorY to C on each particle's a(), so it depends on the latest DriftingSnow update. Two
 * r4.e_2 objects keep per-particle state in the h and f fields.
 */
package com.quanotra.Christmas;

import java.util.Random;

import android.opengl.GLES20;

import q4.f_2;
import q4.g_2;
import q4.h_2;
import q4.j_2;
import q4.k_2;

import r4.d_2;

import s5.e_2;

public class SnowScene extends o4.a_2
{
    private final float jitter = 0.01f;
    public SnowScene(boolean whiteAlpha,float centerX, float centerY, final q5.b_2 pTextureRegion, final e_2 pVertexBufferManager,int screenSize)
    {
        // The emitter extent scales with screenSize; for example, screenSize 800 gives 0.0125 ×
        // 800 = 10 on each side.
        super(centerX, centerY,
                new p4.e_2(centerX, centerY, 0.0125f*screenSize, 0.0125f*screenSize), 5, 10,100, pTextureRegion, pVertexBufferManager);
        
        E(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

        if(whiteAlpha)
            H0(new g_2<>(1.0f, 1.0f, 1.0f));
        else
            H0(new g_2<>(0.4f, 0.4f, 0.4f));

        H0(new d_2<>(2.5f));

        H0(new f_2<>(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA));

        // This scales with screenSize too; for example, screenSize 800 gives 0.5.
        H0(new j_2<>(screenSize*0.000625f));
        H0(new k_2<>(-25, +0));

        H0(new q4.b_2<>(0.2f));
        H0(new q4.a_2<>(-25, -40, -7.7f, 7.7f));

        I0(new r4.a_2<>(0, 1, 0.2f, 0.8f));
        I0(new r4.a_2<>(1, 2.5f, 0.8f, 0));


        H0(new h_2<v4.f_2>()
        {
            @Override
            public void a(final o4.c_2<v4.f_2> pParticle)
            {
                pParticle.a().C(DriftingSnow.anchorX, DriftingSnow.anchorY);
            }
        });
        I0(new r4.e_2()
        {
            @Override
            public void a(final o4.c_2 pParticle)
            {
                // Each particle draws its direction once, in a, and keeps it for every later b
                // call.
                pParticle.h = nextRandomBoolean();
            }
            @Override
            public void b(final o4.c_2 pParticle)
            {
                final v4.f_2 sprite = (v4.f_2)pParticle.a();
                final float rotation = sprite.M();

                // Rotation moves by 1 per b call, in the direction stored in h.
                sprite.q(pParticle.h ? rotation + 1 : rotation - 1);
            }

        });

        I0(new r4.e_2()
        {
            @Override
            public void a(final o4.c_2 pParticle)
            {
                // a resets f to 0 when a particle starts, so b leaves it alone until f is given a
                // nonzero value.
                pParticle.f=0;
            }

            @Override
            public void b(final o4.c_2 pParticle)
            {
                // f moves 0.01 toward zero per b call and snaps to 0 inside (-0.01, 0.01); e.g.
                // 0.035 goes to 0.025, then 0.015, and the third call yields 0.005, which snaps to
                // 0 at once.
                if(pParticle.f!=0)
                {
                    float f=pParticle.f;

                    if(f>0)
                        pParticle.f=f-0.01f;
                    if(pParticle.f<0)
                        pParticle.f=pParticle.f+0.01f;
                    if(pParticle.f<0.01f&&pParticle.f>-0.01f)
                        pParticle.f=0;
                }
            }

        });
    }

    public static Random sharedRandom;
    public static boolean nextRandomBoolean()
    {
        // The shared Random is created lazily on first use; being public and static, it is shared
        // by every particle of every SnowScene.
        if (sharedRandom == null)
        {
            sharedRandom = new Random();
        }

        return sharedRandom.nextBoolean();
    }
}
