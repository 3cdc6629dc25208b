/*
 * Builds the worker runnables for a producer/consumer channel test. Each runnable lowers its
 * thread priority, waits at the shared CyclicBarrier, then runs iters steps. A step either calls
 * primary.exchange() or moves one value through the shared or primary channel, using the ChanRNG's
 * producerNext or consumerNext. However the loop ends, the runnable meets the barrier a second
 * time and then restores normal priority, so the coordinating thread can wait for all workers to
 * finish.
 */
package EDU.oswego.cs.dl.util.concurrent.misc;

import EDU.oswego.cs.dl.util.concurrent.BrokenBarrierException;
import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.CyclicBarrier;

class PCTestLoop extends TestLoop {
  final Channel primaryChannel;
  final Channel sharedChannel;

  public PCTestLoop(RNG sh, RNG pri,  Fraction pshr, 
                    int it, CyclicBarrier br, 
                    Channel shChan, Channel priChan) {
    super(sh, pri, pshr, it, br);
    sharedChannel = shChan;
    primaryChannel = priChan;
  }

  public Runnable testLoop(final boolean isProducer) {
    return new Runnable () {
        public void run() {
          try {
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY-1);

            int itersPerBarrier = RNG.itersPerBarrier.get();
            
            // The shared share is truncated toward zero, for example iters 1000 and pshared 0.25
            // give 250 shared steps and 750 primary steps; a step uses the shared channel only
            // while shared steps remain and the useShared flag at idx is set.
            int nshared = (int)(iters * pshared.asDouble());
            int nprimary = iters - nshared;
            
// could also rework to outside the loop for main rng
            int idx = firstidx;
            barrier.barrier();
            ChanRNG target = (ChanRNG)primary;
            
            for (int i = iters; i > 0; --i) {
              ++idx;
              
              // interpose barrier
              if (i % itersPerBarrier == 0) {
                primary.exchange();
                continue;
              }
          
              Channel c;
              if (nshared > 0 && 
                  useShared[idx % useShared.length]) {
                --nshared;
                c = sharedChannel;
              }
              else {
                --nprimary;
                c = primaryChannel;
              }
              
              long rnd;
              if (isProducer) {
                rnd = target.producerNext(c);
              }
              else {
                rnd = target.consumerNext(c);
              }
              
              // The interrupt flag is checked only on steps whose value is even, so an interrupted
              // worker may run a few more steps before it stops.
              if (rnd % 2 == 0 && Thread.currentThread().isInterrupted()) {
                break;
              }
            }
          }
          catch (BrokenBarrierException ex) {}
          catch (InterruptedException ex) {
            // Re-asserting the flag lets the closing barrier and the caller still see the
            // interrupt.
            Thread.currentThread().interrupt();
          }
          finally {
            try {
              // This second meeting happens on every exit path, including break and exceptions, so
              // the thread that started the workers can rely on it as the end signal.
              barrier.barrier();
            }
            catch (InterruptedException ex) {
              Thread.currentThread().interrupt();
            }
            catch (BrokenBarrierException ex) {}
            finally {
              Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
            }
          }
        }
      };
  }
  
}
